// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Supplier<ItemStack> icon;
    private final Component title;
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(Supplier<ItemStack> icon, Component title, DisplayItemsGenerator displayItems) {
        this.icon = icon;
        this.title = title;
        this.displayItems = displayItems;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The icon, as the game asks for it when it draws the tab.
     */
    public ItemStack getIconItem() {
        // Calls the supplier on every request, where Minecraft keeps the first stack it gives.
        return icon.get();
    }

    public Component getDisplayName() {
        return title;
    }

    /**
     * The stacks in the order the generator gives them; the same item twice is refused.
     */
    public List<ItemStack> getDisplayItems() {
        // Runs the generator again on each call, where Minecraft hands back the list from its last
        // build.
        List<ItemStack> stacks = new ArrayList<>();
        displayItems.accept(new ItemDisplayParameters(), item -> {
            if (stacks.stream().anyMatch(stack -> stack.is(item.asItem()))) {
                throw new IllegalStateException("Accidentally adding the same item stack twice to a creative tab");
            }
            stacks.add(new ItemStack(item));
        });
        return stacks;
    }

    public record ItemDisplayParameters() {
    }

    public interface Output {
        void accept(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        /**
         * Starts as null here, where Minecraft's builder starts with an empty component.
         */
        private Component title;
        private DisplayItemsGenerator displayItems = (parameters, output) -> {
        };

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(icon, title, displayItems);
        }
    }
}
