package util.random;

import checks.NullChecks;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import rng.RandomSource;

public final class ThreadLocalRandomProvider extends RandomSource {

    @Override
    public final Random getRandom() {
        // Returns the calling thread's generator; it should not be handed to other threads.
        java.util.Random random = ThreadLocalRandom.current();

        NullChecks.checkExpressionNotNull("current(...)", random);
        return random;
    }
}
