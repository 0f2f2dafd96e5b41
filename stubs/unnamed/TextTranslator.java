// Stand-in for the on-device translator, which no registry serves: translates word by word
// between en, es and fr from a small word table, passing unknown words through. Its model is the
// table, so its init and model tasks succeed; once closed, it fails to translate.
package unnamed;

import java.util.Locale;

public final class TextTranslator {
    private static final String[] LANGUAGES = {"en", "es", "fr"};
    private static final String[][] WORDS = {
            {"hello", "hola", "bonjour"}, {"goodbye", "adiós", "adieu"}, {"yes", "sí", "oui"},
            {"no", "no", "non"}, {"thanks", "gracias", "merci"}, {"friend", "amigo", "ami"},
            {"good", "bueno", "bon"}, {"morning", "mañana", "matin"}, {"night", "noche", "nuit"},
            {"water", "agua", "eau"}, {"food", "comida", "nourriture"}, {"house", "casa", "maison"},
            {"cat", "gato", "chat"}, {"dog", "perro", "chien"}, {"I", "yo", "je"},
            {"you", "tú", "tu"}, {"we", "nosotros", "nous"}, {"is", "es", "est"},
            {"the", "el", "le"}, {"and", "y", "et"}, {"where", "dónde", "où"},
            {"how", "cómo", "comment"}, {"today", "hoy", "aujourd'hui"}, {"love", "amor", "amour"},
            {"my", "mi", "mon"}, {"name", "nombre", "nom"}, {"please", "porfavor", "svp"},
    };
    public final PendingTask initTask = new PendingTask();
    private final int from;
    private final int to;
    private boolean closed;

    TextTranslator(TranslationOptions options) {
        from = java.util.Arrays.asList(LANGUAGES).indexOf(options.source);
        to = java.util.Arrays.asList(LANGUAGES).indexOf(options.target);
        initTask.setResult(null);
    }

    public PendingTask translate(String text) {
        PendingTask task = new PendingTask();
        if (closed) {
            task.setException(new IllegalStateException("Translator is closed"));
            return task;
        }
        StringBuilder out = new StringBuilder();
        for (String word : text.split(" ")) {
            if (out.length() > 0) out.append(' ');
            out.append(lookUp(word));
        }
        task.setResult(out.toString());
        return task;
    }

    private String lookUp(String word) {
        for (String[] row : WORDS) {
            // Matching ignores case, but the word returned keeps the table's casing, and a word
            // with punctuation attached ("hello,") passes through untranslated.
            if (row[from].toLowerCase(Locale.ROOT).equals(word.toLowerCase(Locale.ROOT))) return row[to];
        }
        return word;
    }

    /**
     * The conditions argument is ignored and the task completes at once, whereas the library's
     * translator downloads its model only once conditions such as Wi-Fi are met.
     */
    public PendingTask downloadModelIfNeeded(ModelDownloadConditions conditions) {
        PendingTask task = new PendingTask();
        task.setResult(null);
        return task;
    }

    public void close() {
        closed = true;
    }
}
