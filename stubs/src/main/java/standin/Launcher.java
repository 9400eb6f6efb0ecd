// Not a Minecraft or Forge class: the host's start. It loads the mod as Forge does when the game starts, then shows its jobs.
package standin;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    private static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES);
    private static String modId;

    // Once a run, as Forge does: the mod beside META-INF/mods.toml is built on its own bus, then registered and set up
    public static synchronized void load() throws Exception {
        if (modId != null) {
            return;
        }
        URL toml = Launcher.class.getClassLoader().getResource("META-INF/mods.toml");
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        modId = id.find() ? id.group(1) : "";
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        IEventBus modBus = new EventBus();
        for (Path file : classFiles) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", ""), false, Launcher.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                FMLJavaModLoadingContext.begin(modBus);
                type.getConstructor().newInstance();
            }
            // Any class with this annotation is registered, whatever its modid, where Forge
            // registers only those of the mod being loaded and its side.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                boolean onModBus = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
                (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these four get a RegisterEvent, where Forge posts one per registry, so a
        // DeferredRegister for enchantments never gets values here.
        for (IForgeRegistry<?> registry : REGISTRIES) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new FMLCommonSetupEvent());
        // Posted on every run, where Forge posts client setup only on the client.
        modBus.post(new FMLClientSetupEvent());
        for (IForgeRegistry<?> registry : REGISTRIES) {
            registry.getKeys().stream().filter(key -> key.namespace().equals(modId)).forEach(key -> System.out.println("Registered " + key));
        }
    }

    private static Object entry(IForgeRegistry<?> registry, String name) {
        return registry.getValue(new ResourceLocation(modId, name));
    }

    private static ItemStack enchanted(int level, Enchantment... enchantments) {
        ItemStack stack = new ItemStack(new Item(new Item.Properties()));
        List.of(enchantments).forEach(enchantment -> stack.enchant(enchantment, level));
        return stack;
    }

    public static void main(String[] args) throws Exception {
        load();
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent event) ->
                System.out.println("  " + event.getEntity().m_7755_().getString() + " is hurt for " + event.getAmount()));
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, "Steve");
        Item knowledge = (Item) entry(ForgeRegistries.ITEMS, "enchant_of_knowledge");
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(knowledge));
        ItemStack learned = knowledge.m_7203_(level, player, InteractionHand.MAIN_HAND).object();
        System.out.println("Steve uses an Enchant of Knowledge: " + learned.getAllEnchantments() + ", \"" + player.messages.get(0).getString() + "\"");

        // A cow and a zombie beside Steve, and a pig and a sheep beside them
        List<LivingEntity> mobs = new ArrayList<>();
        for (String name : List.of("Cow", "Zombie", "Pig", "Sheep")) {
            LivingEntity mob = new LivingEntity(level, name, name.equals("Zombie") ? MobType.f_21641_ : MobType.UNDEFINED);
            mob.m_20219_(new Vec3(mobs.size() % 2 == 0 ? 1 : -1, 0, mobs.size() / 2));
            mob.health = Float.MAX_VALUE;
            level.m_7967_(mob);
            mobs.add(mob);
        }
        System.out.println("Steve hits the cow for 1 with Sharpness 1 and Sweeping Edge 1:");
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(1, Enchantments.f_44977_, Enchantments.f_44983_));
        mobs.get(0).m_6469_(level.m_269111_().m_269075_(player), 1);
        System.out.println("Steve hits the zombie for 1 with Smite 1 and Channeling 1:");
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(1, Enchantments.f_44978_, Enchantments.f_44958_));
        mobs.get(1).m_6469_(level.m_269111_().m_269075_(player), 1);
        System.out.println("  lightning strikes at " + level.entities.stream().filter(LightningBolt.class::isInstance).map(bolt -> bolt.m_20182_()).toList());
        System.out.println("The zombie hits Steve for 2, who wears Sharpness 2 and Smite 2 armour:");
        player.armor.add(enchanted(2, Enchantments.f_44977_, Enchantments.f_44978_));
        player.m_6469_(new DamageSource(mobs.get(1)), 2);
        System.out.println("  Steve gets " + player.effects + "\n  the zombie gets " + mobs.get(1).effects);

        BlockPos pos = new BlockPos(0, 0, 2);
        Block anvil = (Block) entry(ForgeRegistries.BLOCKS, "master_anvil");
        level.setBlock(pos, anvil.defaultBlockState());
        anvil.m_6227_(anvil.defaultBlockState(), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
        var menu = player.f_36096_;
        ItemStack book = new ItemStack(Items.f_42690_);
        EnchantedBookItem.addEnchantment(book, Enchantments.f_44977_, 3);
        EnchantedBookItem.addEnchantment(book, Enchantments.f_44978_, 2);
        menu.f_38839_.get(0).m_5852_(enchanted(3, Enchantments.f_44977_));
        menu.f_38839_.get(1).m_5852_(book);
        System.out.println("Steve puts a Sharpness 3 item and a book of Sharpness 3, Smite 2 in a Master Anvil and takes "
                + menu.pickUp(2, player).getAllEnchantments() + ", inputs left: " + menu.f_38839_.get(0).m_6657_() + ", " + menu.f_38839_.get(1).m_6657_());
        menu.m_6877_(player);
        var screen = MenuScreens.create(menu, player.m_150109_(), ((MenuProvider) level.m_7702_(pos)).m_5446_());
        screen.init(new Minecraft(), 400, 300);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        System.out.println("He closes it; its " + screen.getClass().getSimpleName() + " at 400 by 300 draws " + graphics.blits);
    }
}
