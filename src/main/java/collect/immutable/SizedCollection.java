package collect.immutable;

/**
 * Obecné rozhraní poskytující pouze informace o velikost kolekce.
 * 
 * @see SizedCollection#size()
 */
public interface SizedCollection {
    /**
     * Obecná metoda vracející velikost(počet záznamů) implementované kolekce.
     * 
     * @return Velikost implementované kolekce.
     */
    int size();
}
