/**
 * Antimony.  Mines with Iron's rule, unchanged.
 */
public class Antimony extends Iron {
}
