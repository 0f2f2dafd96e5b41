/*
 * ActionListener that only stores the ActionTarget it is given and defines no behaviour of its
 * own.
 */
package unnamed;

public final class DelegateHolder implements ActionListener {
    public final ActionTarget delegate;

    public DelegateHolder(ActionTarget delegate) {
        this.delegate = delegate;
    }


}
