/**
 * Holder of five strings with no logic of its own.
 */
public final class Credits {


    String first;
    String second;
    String third;
    String fourth;
    String fifth;
}
