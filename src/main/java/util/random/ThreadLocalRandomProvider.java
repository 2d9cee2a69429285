/*
 * Kotlin Random whose getImpl returns the calling thread's ThreadLocalRandom on each call. Every
 * thread therefore draws from its own generator.
 */
package util.random;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {

    @Override
    public final Random getImpl() {
        Random random = ThreadLocalRandom.current();

        Intrinsics.checkNotNullExpressionValue(random, "current(...)");
        return random;
    }
}
