/*
 * Callback that receives one list item together with its index.
 */
package unnamed;

public interface ItemConsumer {
    void accept(ListItem item, int itemIndex);
}
