package J;

import java.util.Arrays;
import java.util.Objects;

/** Minified compose-runtime MutableVector: add (b), contains (h), isNotEmpty (l), removeAt (n), size (field h). */
public final class d_2 {
    public Object[] content;
    public int h;

    public d_2(Object[] content) {
        this.content = content;
    }

    public boolean b(Object element) {
        if (h == content.length) {
            content = Arrays.copyOf(content, Math.max(h + 1, h * 2));
        }
        content[h++] = element;
        return true;
    }

    public boolean h(Object element) {
        for (int i = 0; i < h; i++) {
            if (Objects.equals(content[i], element)) {
                return true;
            }
        }
        return false;
    }

    public boolean l() {
        return h != 0;
    }

    public Object n(int index) {
        Object item = content[index];
        System.arraycopy(content, index + 1, content, index, h - index - 1);
        content[--h] = null;
        return item;
    }
}
