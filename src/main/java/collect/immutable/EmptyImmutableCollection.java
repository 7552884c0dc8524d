/*
 * Shared, element-free SizedCollection. It equals any SizedCollection reporting size 0, hashes to
 * 1 and prints as [].
 */
package collect.immutable;

class EmptyImmutableCollection implements SizedCollection {
    public static final EmptyImmutableCollection INSTANCE = new EmptyImmutableCollection();

    public boolean equals(Object obj) {
        boolean isEqual = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SizedCollection)) {
            return false;
        }
        // isEqual starts true and is cleared only when the other collection's size is nonzero.
        if (((SizedCollection) obj).size() != 0) {
            isEqual = false;
        }
        return isEqual;
    }

    public int hashCode() {
        return 1;
    }

    public int size() {
        return 0;
    }

    public String toString() {
        return "[]";
    }

    private EmptyImmutableCollection() {
        /*
         * Vytvoření nové prázdné kolekce nelze, proto je singleton.
         */
    }
}
