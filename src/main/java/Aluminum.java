/**
 * Aluminum.  Mines with Iron's rule, unchanged.
 */
public class Aluminum extends Iron {
}
