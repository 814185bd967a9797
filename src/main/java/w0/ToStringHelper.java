/*
 * Builds "Name{a, b}" by walking the ValueHolder nodes after head. The head node adds nothing to
 * the output, so with no nodes the result is "Name{}".
 */
package w0;

import Z.ValueHolder;

/** Builds "Name{value, value}". */
public class ToStringHelper {
    private final String className;
    private final ValueHolder head = new ValueHolder(24, false);
    public Object tail = this.head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(this.className).append('{');
        for (ValueHolder holder = (ValueHolder) this.head.next; holder != null; holder = (ValueHolder) holder.next) {
            // The separator is skipped after the last node, so two values give "a, b". A null
            // value prints as "null".
            builder.append(holder.value).append(holder.next != null ? ", " : "");
        }
        return builder.append('}').toString();
    }
}
