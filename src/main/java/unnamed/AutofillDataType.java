/*
 * Immutable value type that wraps one int and bases equality and hashing on that int alone, so two
 * instances with the same number are interchangeable as map keys.
 */
package unnamed;

final public class AutofillDataType {
    public final int type;

    public AutofillDataType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof AutofillDataType) {
            if (type == ((AutofillDataType) other).type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public String toString() {
        // The label written here differs from the class name, so log output shows this text rather
        // than the type's own name.
        return Strings.wrapInt("AndroidContentDataType(androidAutofillType=", this.type, ")");
    }

}
