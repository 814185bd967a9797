package w0;

import Z.p_2;

/** Builds "Name{value, value}". */
public class h_2 {
    private final String className;
    private final p_2 head = new p_2(24, false);
    public Object d = this.head;

    public h_2(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(this.className).append('{');
        for (p_2 holder = (p_2) this.head.p; holder != null; holder = (p_2) holder.p) {
            builder.append(holder.o).append(holder.p != null ? ", " : "");
        }
        return builder.append('}').toString();
    }
}
