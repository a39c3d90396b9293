// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.server.level;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A world: block states by position (air where none), the entities in it, and the ticks its
 * blocks asked for, which run as tick() advances the clock.
 */
public class ServerLevel implements LevelAccessor {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final RandomSource random = new RandomSource();
    private long gameTime;

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Sets the state, then lets each of the six neighbours update its shape to the change.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.relative(direction);
            BlockState neighbour = getBlockState(neighbourPos);
            BlockState updated = neighbour.block().updateShape(neighbour, direction.getOpposite(), state, this, neighbourPos, pos);
            if (!updated.equals(neighbour)) {
                setBlock(neighbourPos, updated);
            }
        }
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    /**
     * Advances the clock one tick and runs the ticks now due, for blocks still in place.
     */
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.time() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            if (state.block() == tick.block()) {
                tick.block().tick(state, this, tick.pos(), random);
            }
        }
    }

    /**
     * Leaves air; with drop, the block's loot table drops as item entities.
     */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (drop) {
            dropLoot(state.block(), pos);
        }
        setBlock(pos, Blocks.AIR.defaultBlockState());
        return true;
    }

    /**
     * Reads data/<namespace>/loot_table/blocks/<path>.json: each pool drops one of each item entry
     * per roll.
     */
    private void dropLoot(Block block, BlockPos pos) {
        String[] id = String.valueOf(Registries.BLOCK.getKey(block)).split(":");
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + id[0] + "/loot_table/blocks/" + id[id.length - 1] + ".json")) {
            if (in == null) {
                return;
            }
            for (JsonElement pool : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pools")) {
                for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt(); roll++) {
                    for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                        if (entry.getAsJsonObject().get("type").getAsString().equals("minecraft:item")) {
                            ItemStack stack = new ItemStack(Registries.ITEM.get(entry.getAsJsonObject().get("name").getAsString()));
                            addFreshEntity(new ItemEntity(this, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getAllEntities() {
        return entities;
    }

    private record ScheduledTick(BlockPos pos, Block block, long time) {
    }
}
