/*
 * Identifies a unit of work by a spec id string plus a generation number, with equality and the
 * hash both built from the two values.
 */
package unnamed;

public final class WorkGenerationalId {
    public final int generation;
    public final String workSpecId;

    public WorkGenerationalId(String workSpecId, int generation) {
        // getClass() makes a null workSpecId fail at construction with NullPointerException.
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WorkGenerationalId) && ObjectEquality.areEqual(this.workSpecId, ((WorkGenerationalId) obj).workSpecId) && this.generation == ((WorkGenerationalId) obj).generation;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the result is 31 times the id's hash plus
        // the generation, e.g. generation 2 adds 2.
        return Integer.hashCode(this.generation) + (this.workSpecId.hashCode() * 31);
    }

    public final String toString() {
        return IntUtil.appendIntAndChar(new StringBuilder("WorkGenerationalId(workSpecId=").append(this.workSpecId).append(", generation="), this.generation, ')');
    }
}
