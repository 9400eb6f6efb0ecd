// Stand-in for Minecraft's Entity: a thing in a level, with a position and a 0.6 by 1.8 box.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    // Entities on the same team are allies
    public String team;

    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public void m_20219_(Vec3 position) {
        this.position = position;
    }

    /**
     * Rebuilt on each call; the game keeps the box in a field sized by the entity type.
     */
    public AABB m_20191_() {
        return new AABB(position.f_82479_ - 0.3, position.f_82480_, position.f_82481_ - 0.3, position.f_82479_ + 0.3, position.f_82480_ + 1.8, position.f_82481_ + 0.3);
    }

    public Component m_7755_() {
        return Component.m_237115_(name);
    }

    public boolean m_7307_(Entity other) {
        return team != null && team.equals(other.team);
    }
}
