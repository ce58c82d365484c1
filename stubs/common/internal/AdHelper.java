// Stand-in for the third-party ad service helper common.internal.AdHelper (not served by any registry): only what this app uses.
package common.internal;

/** The app only creates one (AdvertManager keeps it in a field); no ad service is reached. */
public class AdHelper {

    public AdHelper() {
    }
}
