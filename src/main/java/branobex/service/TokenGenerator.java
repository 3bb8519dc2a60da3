package branobex.service;

import javax.inject.Inject;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * Makes random tokens (e.g. request ids) from the random generator it is given.
 */
public class TokenGenerator {

    /**
     * A source of random alphanumeric text.
     */
    public interface RandomGenerator {
        String randomAlphanumeric(int length);
    }

    /**
     * Random text from a secure random source.
     */
    public static class StringUtilsRandomGenerator implements RandomGenerator {
        @Override
        public String randomAlphanumeric(int length) {
            return RandomStringUtils.random(length, 0, 0, true, true, null, new java.security.SecureRandom());
        }
    }

    private final RandomGenerator randomGenerator;

    @Inject
    public TokenGenerator(RandomGenerator randomGenerator) {
        this.randomGenerator = randomGenerator;
    }
}
