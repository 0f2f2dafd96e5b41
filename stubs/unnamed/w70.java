// Stand-in for the activity-result library's managed launcher: a() launches through its holder.
package unnamed;

public final class w70 {
    private final b2 holder;

    public w70(b2 holder) {
        this.holder = holder;
    }

    public void a(String[] permissions) {
        holder.a.launch(holder.b, permissions);
    }
}
