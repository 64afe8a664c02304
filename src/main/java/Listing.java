/**
 * Holder of six strings with no logic of its own.
 */
public final class Listing {


    String first;
    String second;
    String third;
    String fourth;
    String fifth;
    String sixth;
}
