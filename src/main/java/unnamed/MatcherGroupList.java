/*
 * Presents a regex match's capture groups as a read-only list of strings, reading them live from
 * the wrapped Matcher.
 */
package unnamed;

import java.util.regex.Matcher;

public final class MatcherGroupList extends ReadOnlyListBase {
    public final MatcherWrapper matcher;

    public MatcherGroupList(MatcherWrapper matcher) {
        super(0);
        this.matcher = matcher;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-string arguments answer false, or -1 in the index methods, at once; only strings
        // reach the base search.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override
    public final Object get(int index) {
        String group = ((Matcher) matcher.wrapped)
                .group(index);
        // A group that took no part in the match reads as an empty string, not null.
        return group != null ? group : "";
    }

    @Override
    public final int getSize() {
        // The size counts group 0, the whole match, so a pattern with two groups gives 3.
        return ((Matcher) matcher.wrapped).
                groupCount() + 1;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.indexOf((String) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }
}
