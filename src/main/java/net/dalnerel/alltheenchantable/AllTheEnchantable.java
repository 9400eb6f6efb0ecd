/*
 * Sets up the mod's content and startup hooks. Four deferred registers hold suppliers for the
 * master anvil block, its block item, its block entity type, its menu type and the enchant of
 * knowledge item. The constructor attaches these registers to the mod event bus, so Forge builds
 * the entries at registration time. It also adds a common setup listener that only logs, and a
 * client setup listener that binds the anvil screen to the anvil menu; that binding needs the
 * menu's RegistryObject to be filled first.
 */
package net.dalnerel.alltheenchantable;

import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalnerel.alltheenchantable.enchantofknowledge.EnchantOfKnowledgeItem;
import net.dalnerel.alltheenchantable.masteranvil.MasterAnvilBlock;
import net.dalnerel.alltheenchantable.masteranvil.MasterAnvilBlockEntity;
import net.dalnerel.alltheenchantable.masteranvil.MasterAnvilMenu;
import net.dalnerel.alltheenchantable.masteranvil.MasterAnvilScreen;

import org.slf4j.Logger;

@Mod("alltheenchantable")
public class AllTheEnchantable {
    public static final String MOD_ID = "alltheenchantable";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Thin wrappers that let other classes write to the shared LOGGER at info, warn and error
     * level.
     */
    public static void modLog(String message) {
        LOGGER.info(message);
    }
    public static void modWarn(String message) {
        LOGGER.warn(message);
    }
    public static void modError(String message) {
        LOGGER.error(message);
    }

    /**
     * Each register only stores suppliers, and nothing is built until the register is attached to
     * the mod bus in the constructor. The item and block entity suppliers call
     * MASTER_ANVIL_BLOCK.get(), which works because Forge fills the block registry before items
     * and block entity types.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MOD_ID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MOD_ID);

    // Master Anvil Block
    public static final RegistryObject<Block> MASTER_ANVIL_BLOCK = BLOCKS.register("master_anvil",
            () -> new MasterAnvilBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60999_()
                    .m_60913_(5.0F, 1200.0F)
                    .m_60918_(SoundType.f_56749_)
            ));

    // Master Anvil Block Item
    public static final RegistryObject<Item> MASTER_ANVIL_ITEM = ITEMS.register("master_anvil",
            () -> new BlockItem(MASTER_ANVIL_BLOCK.get(), new Item.Properties()));

    // Master Anvil Block Entity
    public static final RegistryObject<BlockEntityType<MasterAnvilBlockEntity>> MASTER_ANVIL_BE =
            BLOCK_ENTITIES.register("master_anvil_be", () ->
                    BlockEntityType.Builder
                            .m_155273_(MasterAnvilBlockEntity::new, MASTER_ANVIL_BLOCK.get())
                            .m_58966_(null));

    // Master Anvil Block GUI Menu
    public static final RegistryObject<MenuType<MasterAnvilMenu>> MASTER_ANVIL_MENU =
            MENUS.register("master_anvil_menu", () -> IForgeMenuType.create(MasterAnvilMenu::new));

    // Enchant of Knowledge Item
    public static final RegistryObject<Item> ENCHANT_OF_KNOWLEDGE =
            ITEMS.register("enchant_of_knowledge", () ->
                    new EnchantOfKnowledgeItem(new Item.Properties().m_41487_(1).m_41486_()));

    public AllTheEnchantable() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // All four registers must be attached here, during mod construction, or their
        // RegistryObjects stay empty.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        // Subscribes this instance to the game-wide Forge bus, which is separate from the mod
        // lifecycle bus used above.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("AllTheEnchantable Common Setup Initialized!");
    }

    // Gives the Master Anvil menu its screen on the client
    private void clientSetup(final FMLClientSetupEvent event) {
        // Client setup runs after registration, so MASTER_ANVIL_MENU.get() returns the registered
        // menu type.
        MenuScreens.m_96206_(MASTER_ANVIL_MENU.get(), MasterAnvilScreen::new);
    }

    /**
     * Attaches only ITEMS to the given bus, while the constructor attaches all four registers on
     * its own.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
