package krish.pugazh.goodmorningimages;

/**
 * Grid of JComImageSh's images 61 to 120, otherwise as TamilMorningFragment.
 */
public class TamilNightFragment extends TamilMorningFragment {
    /**
     * Runs before onCreateView reads the range: numbers 61 to 120, 60 tiles.
     */
    public TamilNightFragment() {
        first = 61;
        last = 120;
    }
}
