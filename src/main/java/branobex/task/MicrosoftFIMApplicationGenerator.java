/*
 * Declares an empty public class with no members.
 */
package branobex.task;

public class MicrosoftFIMApplicationGenerator {

}
