/*
 * Turns JSON text or a token reader into a JsonNode tree and converts low-level failures into the
 * parser's own error types. parseString wraps the string in a reader, delegates to parseReader,
 * and then checks that no input is left over. parseReader lowers the reader's strictness for the
 * duration of the read and puts the caller's setting back afterwards.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;

public abstract class JsonParser {

    public static JsonNode parseString(String string) {
        StringReader reader = new StringReader(string);
        try {
            JsonTokenReader tokenReader = new JsonTokenReader(reader);
            JsonNode parsed = parseReader(tokenReader);
            // A null result skips the trailing-input check. Otherwise the next token must be 10,
            // and anything else means text follows the first value, as the error message reports.
            if (!(parsed instanceof JsonNullNode) && tokenReader.peekToken() != 10) {
                throw new JsonSyntaxError("Did not consume the entire document.");
            }
            return parsed;
        } catch (MalformedJsonError e) {
            throw new JsonSyntaxError(e);
        } catch (IOException e) {
            throw new JsonIoError(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxError(e);
        }
    }

    public static JsonNode parseReader(JsonTokenReader reader) {
        int strictness = reader.strictness;
        // mode 2 is relaxed to mode 1 while parsing; mode 0 cannot be restored
        if (strictness == 2) {
            reader.strictness = 1;
        }
        JsonNode parsed;
        try {
            try {
                parsed = JsonNodeReader.read(reader);
            } catch (StackOverflowError e) {
                throw new JsonParseError("Failed parsing JSON source: " + reader + " to Json", e);
            } catch (OutOfMemoryError e) {
                throw new JsonParseError("Failed parsing JSON source: " + reader + " to Json", e);
            }
        } catch (Throwable e) {
            // On any failure with a non-zero starting mode, the caller's strictness is put back
            // before the error propagates.
            if (strictness != 0) {
                reader.strictness = strictness;
                throw e;
            }
            throw null;
        }
        if (strictness == 0) {
            throw null;
        }
        reader.strictness = strictness;
        return parsed;
    }
}
