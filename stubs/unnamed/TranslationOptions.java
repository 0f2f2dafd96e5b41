// Stand-in for the on-device translator's options: the source and target language codes.
package unnamed;

public final class TranslationOptions {
    final String source;
    final String target;

    public TranslationOptions(String source, String target) {
        this.source = source;
        this.target = target;
    }
}
