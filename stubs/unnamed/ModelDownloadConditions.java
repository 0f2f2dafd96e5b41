// Stand-in for the on-device translator's model download conditions (none are set here).
package unnamed;

public final class ModelDownloadConditions {
}
