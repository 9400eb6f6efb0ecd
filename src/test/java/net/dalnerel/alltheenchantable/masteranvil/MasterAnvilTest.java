/*
 * Exercises the master anvil end to end. Placing and using the block opens a MasterAnvilMenu over
 * its block entity, and items go straight into the two inputs. The tests then take the result,
 * shift-click, close, save, break and render the screen. Slot 0 is the input to be enchanted, slot
 * 1 is the source, and slot 2 is the result. processEnchantment is also called directly to check
 * how the source's levels merge into the input's.
 */
package net.dalnerel.alltheenchantable.masteranvil;

import static net.dalnerel.alltheenchantable.TestGame.*;
import static net.dalnerel.alltheenchantable.masteranvil.MasterAnvilEnchantLogic.processEnchantment;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.dalnerel.alltheenchantable.AllTheEnchantable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Launcher;

class MasterAnvilTest {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = player(level);
    private final BlockPos pos = new BlockPos(0, 64, 2);
    private final Block anvil = AllTheEnchantable.MASTER_ANVIL_BLOCK.get();
    /**
     * Set only by open, so it stays null in tests that never call it.
     */
    private MasterAnvilMenu menu;

    @BeforeAll
    static void load() throws Exception {
        Launcher.load();
    }

    private void use(BlockPos at) {
        anvil.m_6227_(anvil.defaultBlockState(), level, at, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    // Places the anvil, opens it and puts the two inputs in
    private void open(ItemStack input, ItemStack source) {
        level.setBlock(pos, anvil.defaultBlockState());
        use(pos);
        // The cast fails unless using the block left a MasterAnvilMenu open on the player.
        menu = (MasterAnvilMenu) player.f_36096_;
        menu.f_38839_.get(0).m_5852_(input);
        menu.f_38839_.get(1).m_5852_(source);
    }

    private boolean anvilHoldsAnything() {
        return menu.f_38839_.get(0).m_6657_() || menu.f_38839_.get(1).m_6657_() || menu.f_38839_.get(2).m_6657_();
    }

    private List<ItemStack> dropped() {
        // Collects the stacks of every ItemEntity in the level, which is where anything the anvil
        // could not hand back ends up.
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).getItem()).toList();
    }

    @Test
    void useOpensMenuOverTheBlockEntity() {
        ItemStack sword = enchanted(SHARPNESS, 3);
        open(sword, ItemStack.f_41583_);
        // This is 3 anvil slots plus the player's 36 inventory slots. Menu slots 3 to 29 show
        // inventory slots 9 to 35, and slots 30 to 38 show the hotbar 0 to 8.
        assertEquals(39, menu.f_38839_.size());
        // The client builds its menu from the buffer that opening sent
        MasterAnvilMenu client = AllTheEnchantable.MASTER_ANVIL_MENU.get().create(2, player.m_150109_(), player.openScreenData);
        // openScreenData carries only the block position, so the client menu reaches the same
        // block entity and shows the very same sword object.
        assertSame(sword, client.f_38839_.get(0).m_7993_());
        // The name resolves through the language file to "Master Anvil".
        assertEquals("Master Anvil", ((MasterAnvilBlockEntity) level.m_7702_(pos)).m_5446_().getString());
        // No anvil block entity exists at (5, 64, 5), so using the block there throws.
        assertThrows(IllegalStateException.class, () -> use(new BlockPos(5, 64, 5)));
    }

    @Test
    void takingTheResultConsumesTheInputs() {
        open(enchanted(SHARPNESS, 3), book(SMITE, 2));
        // Slot 2 is the result. Sharpness 3 and Smite 2 are each on only one input, so both pass
        // over unchanged.
        assertEquals(Map.of(SHARPNESS, 3, SMITE, 2), menu.pickUp(2, player).getAllEnchantments());
        assertFalse(anvilHoldsAnything());

        // Shift-click: the player's stacks go to the inputs, and the result to the end of the hotbar
        player.m_150109_().m_6836_(9, enchanted(SHARPNESS, 1));
        player.m_150109_().m_6836_(10, book(SHARPNESS, 1));
        // Menu slots 3 and 4 show inventory slots 9 and 10, so these clicks fill the two inputs.
        // The click on 2 then moves the result, where Sharpness 1 and 1 have stepped up to 2.
        menu.m_7648_(player, 3);
        menu.m_7648_(player, 4);
        menu.m_7648_(player, 2);
        assertEquals(Map.of(SHARPNESS, 2), player.m_150109_().getItem(8).getAllEnchantments());
        assertFalse(anvilHoldsAnything());
    }

    @Test
    void closingGivesTheInputsBackAndVoidsTheResult() {
        open(enchanted(SHARPNESS, 3), book(SMITE, 2));
        // Fills inventory slots 1 to 35, leaving only slot 0 free. The sword returns there, and
        // the book has no room, so it is dropped.
        for (int i = 1; i < 36; i++) {
            player.m_150109_().m_6836_(i, new ItemStack(SWORD));
        }
        menu.m_6877_(player);
        assertEquals(Map.of(SHARPNESS, 3), player.m_150109_().getItem(0).getAllEnchantments());
        // Compared by tag, since every book(...) call builds a new stack.
        assertEquals(List.of(book(SMITE, 2).m_41783_()), dropped().stream().map(ItemStack::m_41783_).toList());
        assertFalse(anvilHoldsAnything());
    }

    @Test
    void savingAndBreakingKeepTheSlots() {
        // The item in slot 0 and the book in slot 1 merge into a result, so all three slots hold
        // something before saving.
        open(new ItemStack(AllTheEnchantable.ENCHANT_OF_KNOWLEDGE.get()), book(SMITE, 2));
        MasterAnvilBlockEntity blockEntity = (MasterAnvilBlockEntity) level.m_7702_(pos);
        IItemHandler handler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        MasterAnvilBlockEntity loaded = new MasterAnvilBlockEntity(pos, anvil.defaultBlockState());
        // Loads a fresh block entity from the old one's saved tag. Each of the three slots must
        // come back non-empty, with the same item and tags.
        loaded.m_142466_(blockEntity.saveWithoutMetadata());
        for (int slot = 0; slot < 3; slot++) {
            ItemStack kept = loaded.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null).getStackInSlot(slot);
            assertTrue(!kept.m_41619_() && ItemStack.isSameItemSameTags(handler.getStackInSlot(slot), kept), "slot " + slot);
        }
        // A pipe's last slot is the second input, so it never pulls the result
        IItemHandler pipe = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).orElse(null);
        assertSame(handler.getStackInSlot(1), pipe.getStackInSlot(pipe.getSlots() - 1));

        // Replacing the anvil drops only two stacks, the book among them, even though three slots
        // were full. The item handler capability is gone afterwards.
        level.setBlock(pos, new Block(BlockBehaviour.Properties.m_284310_()).defaultBlockState());
        assertTrue(dropped().stream().anyMatch(stack -> ItemStack.isSameItemSameTags(stack, book(SMITE, 2))));
        assertEquals(2, dropped().size());
        assertNull(blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null));
    }

    @Test
    void registeredScreenDrawsItsTextureAndClosesOnEscape() {
        open(ItemStack.f_41583_, ItemStack.f_41583_);
        Minecraft minecraft = new Minecraft();
        minecraft.f_91074_ = new LocalPlayer(level, "Alex");
        minecraft.f_91074_.f_36096_ = menu;
        // Finds the screen factory registered for the menu's type, with a null title.
        var screen = MenuScreens.create(menu, minecraft.f_91074_.m_150109_(), null);
        screen.init(minecraft, 400, 300);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        ResourceLocation texture = new ResourceLocation("alltheenchantable", "textures/gui/master_anvil.png");
        // The screen centres its 176 by 166 image: (400 - 176) / 2 = 112 and (300 - 166) / 2 = 67.
        // The final true means the texture file was found on the test classpath.
        assertEquals(List.of(new GuiGraphics.Blit(texture, 112, 67, 176, 166, true)), graphics.blits);
        // The screen must handle Escape itself, returning true and leaving the player with no open
        // menu.
        assertTrue(screen.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0));
        assertNull(minecraft.f_91074_.f_36096_);
    }

    @Test
    void enchantLogicRules() {
        // Equal levels step up, otherwise the higher wins, up to 255
        ItemStack input = enchanted(Map.of(SHARPNESS, 3, SMITE, 5, SWEEPING, 255));
        ItemStack source = enchanted(Map.of(SHARPNESS, 3, SMITE, 2, SWEEPING, 255, CHANNELING, 300));
        // Sharpness 3 and 3 step up to 4. Smite 5 against 2 keeps 5. Sweeping 255 and 255 stays at
        // 255. Channeling appears only on the source at 300 and is cut to 255.
        assertEquals(Map.of(SHARPNESS, 4, SMITE, 5, SWEEPING, 255, CHANNELING, 255), processEnchantment(input, source).getAllEnchantments());
        // The input stack is left unchanged, so the result is a separate stack.
        assertEquals(Map.of(SHARPNESS, 3, SMITE, 5, SWEEPING, 255), input.getAllEnchantments());

        // A book gives its stored enchantments, and a book as input keeps them stored
        assertEquals(Map.of(SMITE, 2), processEnchantment(new ItemStack(SWORD), book(SMITE, 2)).getAllEnchantments());
        // Two books of Smite 2 step up to 3, and the result stores the level as a book does, so
        // its whole tag equals that of book(SMITE, 3).
        assertEquals(book(SMITE, 3).m_41783_(), processEnchantment(book(SMITE, 2), book(SMITE, 2)).m_41783_());

        // Ids that are not registered are skipped
        ItemStack unknownSource = enchanted(SMITE, 2);
        // Renames the source's first enchantment id to test:missing, which no registry holds, so
        // the result carries no enchantment at all.
        unknownSource.m_41783_().m_128437_("Enchantments", 10).m_128728_(0).m_128359_("id", "test:missing");
        assertFalse(processEnchantment(new ItemStack(SWORD), unknownSource).m_41793_());

        // A source without enchantments, or no input, gives nothing
        assertTrue(processEnchantment(new ItemStack(SWORD), new ItemStack(SWORD)).m_41619_());
        assertTrue(processEnchantment(ItemStack.f_41583_, book(SMITE, 2)).m_41619_());
    }
}
