/*
 * Builds random passwords by drawing the required number of characters from each class, filling
 * the rest from letters and digits, then shuffling the lot with a SecureRandom.
 * generatePassword(Link) asks PasswordPolice for the account's effective policy and falls back to
 * the default of 12 characters with one of each class when there is none. Policy constraints set
 * the per-class counts and the length, and missing constraints take defaults.
 */
package branobex.api;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import branobex.object.Attributes;
import branobex.object.Link;
import branobex.object.PasswordPolicy;
import branobex.tools.GeneralException;

/**
 * Makes random passwords that follow a password policy (the constraints PasswordPolice
 * checks), or a default one of 12 characters with every kind of character when there is no
 * policy.
 */
public class PasswordGenerator {

    /**
     * The letter and digit sets leave out I, O, l, 0 and 1.
     */
    private static final String UPPER = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String LOWER = "abcdefghijkmnopqrstuvwxyz";
    private static final String DIGITS = "23456789";
    private static final String SPECIAL = "!#$%&*+-=?@_";
    private static final int DEFAULT_LENGTH = 12;

    private final BranoBexContext _context;
    private final SecureRandom _random = new SecureRandom();

    public PasswordGenerator(BranoBexContext context) {
        _context = context;
    }

    public String generateDefaultPassword() {
        return generate(DEFAULT_LENGTH, 1, 1, 1, 1);
    }

    /** A password following the effective policy of the account. */
    public String generatePassword(Link link) throws GeneralException {
        PasswordPolicy policy = new PasswordPolice(_context).getEffectivePolicy(link);
        return (policy == null) ? generateDefaultPassword() : generatePassword(policy);
    }

    public String generatePassword(PasswordPolicy policy) throws GeneralException {
        Attributes<String, Object> c = policy.getPasswordConstraints();
        int digits = value(c, "passwordMinDigits", 1);
        int upper = value(c, "passwordMinUpper", 1);
        int lower = value(c, "passwordMinLower", 1);
        int special = value(c, "passwordMinSpecial", 0);
        // Length grows to hold all required characters; e.g. min 8 with 2 digits, 1 upper and 1
        // lower gives 8, and 4 free places.
        int length = Math.max(value(c, "passwordMinLength", DEFAULT_LENGTH), digits + upper + lower + special);
        Integer max = c.getInteger("passwordMaxLength");
        if (max != null) {
            // A max below the sum of the minimums cannot be met, so the policy is refused rather
            // than producing a breaking password.
            if (max < digits + upper + lower + special) {
                throw new GeneralException("passwd_generator_impossible_policy");
            }
            // Since max is at least the sum of the minimums here, the capped length still leaves a
            // fill count of zero or more.
            length = Math.min(length, max);
        }
        return generate(length, digits, upper, lower, special);
    }

    private static int value(Attributes<String, Object> c, String name, int dflt) {
        Integer v = c.getInteger(name);
        return (v == null) ? dflt : v;
    }

    private String generate(int length, int digits, int upper, int lower, int special) {
        List<Character> chars = new ArrayList<Character>();
        add(chars, DIGITS, digits);
        add(chars, UPPER, upper);
        add(chars, LOWER, lower);
        add(chars, SPECIAL, special);
        // Free places come only from letters and digits, never special characters; a zero or
        // negative count adds nothing.
        add(chars, LOWER + UPPER + DIGITS, length - chars.size());
        // Shuffling scatters the required characters, which would otherwise always sit first in
        // class order.
        Collections.shuffle(chars, _random);
        StringBuilder b = new StringBuilder();
        for (Character ch : chars) {
            b.append(ch);
        }
        return b.toString();
    }

    private void add(List<Character> chars, String from, int count) {
        for (int i = 0; i < count; i++) {
            chars.add(from.charAt(_random.nextInt(from.length())));
        }
    }
}
