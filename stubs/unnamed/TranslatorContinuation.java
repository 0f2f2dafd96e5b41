// Stand-in for the on-device translator library's continuations; kind 7, the only one made here,
// asks the translator for its model once its initialisation has succeeded.
package unnamed;

public final class TranslatorContinuation {
    private final TextTranslator translator;
    private final ModelDownloadConditions conditions;

    public TranslatorContinuation(int kind, TextTranslator translator, ModelDownloadConditions conditions) {
        this.translator = translator;
        this.conditions = conditions;
    }

    PendingTask then(Object initResult) {
        return translator.downloadModelIfNeeded(conditions);
    }
}
