// Stand-in for Bukkit's ItemMeta: an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
    private String displayName;
    private List<String> lore = new ArrayList<>();

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    /** Keeps a copy, so the caller may clear its list. */
    public void setLore(List<String> lore) {
        this.lore = new ArrayList<>(lore);
    }

    public List<String> getLore() {
        return lore;
    }
}
