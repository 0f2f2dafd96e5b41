// Stand-in for the JSON tree reader JsonParser drives: a token reader, value nodes and parse errors; the reading itself is gson's.
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

// strictness: 0 none, 1 lenient, 2 legacy strict (gson's default), 3 strict.
// peekToken numbers gson's tokens from 1, so 10 is the end of the document.
final class JsonTokenReader extends JsonReader {
    private static final Strictness[] MODES = {null, Strictness.LENIENT, Strictness.LEGACY_STRICT, Strictness.STRICT};
    int strictness = 2;

    JsonTokenReader(Reader in) {
        super(in);
    }

    void applyStrictness() {
        setStrictness(MODES[strictness]);
    }

    int peekToken() throws IOException {
        applyStrictness();
        try {
            return peek().ordinal() + 1;
        } catch (MalformedJsonException e) {
            // Gson's own peek throws its MalformedJsonException directly, whereas this stub wraps
            // it in MalformedJsonError, which keeps the message and holds gson's exception as the
            // cause.
            throw new MalformedJsonError(e);
        }
    }
}

class JsonNode {
    final JsonElement element;

    JsonNode(JsonElement element) {
        this.element = element;
    }
}

final class JsonNullNode extends JsonNode {
    static final JsonNullNode INSTANCE = new JsonNullNode();

    private JsonNullNode() {
        super(JsonNull.INSTANCE);
    }
}

final class JsonNodeReader {
    // An empty document reads as the null node.
    static JsonNode read(JsonTokenReader reader) {
        reader.applyStrictness();
        JsonElement element;
        try {
            element = com.google.gson.JsonParser.parseReader(reader);
        } catch (JsonSyntaxException e) {
            throw new JsonSyntaxError(e.getCause());
        } catch (JsonIOException e) {
            throw new JsonIoError(e.getCause());
        }
        return element.isJsonNull() ? JsonNullNode.INSTANCE : new JsonNode(element);
    }
}

class JsonParseError extends JsonParseException {
    JsonParseError(String message, Throwable cause) {
        super(message, cause);
    }

    JsonParseError(Throwable cause) {
        super(cause);
    }
}

final class JsonSyntaxError extends JsonParseError {
    JsonSyntaxError(String message) {
        super(message, null);
    }

    JsonSyntaxError(Throwable cause) {
        super(cause);
    }
}

final class JsonIoError extends JsonParseError {
    JsonIoError(Throwable cause) {
        super(cause);
    }
}

final class MalformedJsonError extends IOException {
    MalformedJsonError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
