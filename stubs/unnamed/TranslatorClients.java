// Stand-in for the on-device translator's client factory.
package unnamed;

public final class TranslatorClients {
    public static TextTranslator getClient(TranslationOptions options) {
        return new TextTranslator(options);
    }
}
