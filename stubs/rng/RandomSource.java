// Stand-in for a renamed library's random source type.
package rng;

import java.util.Random;

public abstract class RandomSource {

    public abstract Random getRandom();
}
