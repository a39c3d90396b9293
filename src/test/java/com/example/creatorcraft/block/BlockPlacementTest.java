/*
 * Checks placement, orientation, outline and support loss for every mod piece against a
 * ServerLevel that starts empty for each case. The place helper wraps a click into a
 * BlockPlaceContext for the item's BlockItem. The bounds helper reads the smallest x and y over
 * the placed block's outline boxes.
 */
package com.example.creatorcraft.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.creatorcraft.CreatorCraft;
import com.example.creatorcraft.block.properties.PlateAttachment;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class BlockPlacementTest {
    /**
     * SUPPORT is the block that gets clicked; a click on its top lands a piece at ABOVE, and a
     * click on its east face lands one at EAST_OF.
     */
    private static final BlockPos SUPPORT = new BlockPos(0, 0, 0);
    private static final BlockPos ABOVE = new BlockPos(0, 1, 0);
    private static final BlockPos EAST_OF = new BlockPos(1, 0, 0);

    /**
     * JUnit makes a new instance for each test invocation by default, so every parameter starts
     * with an empty world.
     */
    private final ServerLevel level = new ServerLevel();

    /**
     * Runs once before any case so that the DeferredItem fields resolve to registered items.
     */
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    /**
     * Pairs each standing piece with the ATTACHMENT constant reached through its own block class;
     * the buttons are left out because they take side faces only.
     */
    static Stream<Arguments> standingPieces() {
        return Stream.of(
                Arguments.of(CreatorCraft.SILVER_PLATE_ITEM, SilverPlateBlock.ATTACHMENT),
                Arguments.of(CreatorCraft.GOLD_PLATE_ITEM, GoldPlateBlock.ATTACHMENT),
                Arguments.of(CreatorCraft.DIAMOND_PLATE_ITEM, DiamondPlateBlock.ATTACHMENT),
                Arguments.of(CreatorCraft.OLD_SILVER_PLATE_ITEM, OldSilverPlateBlock.ATTACHMENT),
                Arguments.of(CreatorCraft.OLD_GOLD_PLATE_ITEM, OldGoldPlateBlock.ATTACHMENT),
                Arguments.of(CreatorCraft.SILVER_SHAPE_ITEM, SilverShapeBlock.ATTACHMENT),
                Arguments.of(CreatorCraft.GOLD_SHAPE_ITEM, GoldShapeBlock.ATTACHMENT),
                Arguments.of(CreatorCraft.SILVER_CUBE_ITEM, SilverCubeBlock.ATTACHMENT),
                Arguments.of(CreatorCraft.GOLD_CUBE_ITEM, GoldCubeBlock.ATTACHMENT),
                Arguments.of(CreatorCraft.DIAMOND_CUBE_ITEM, DiamondCubeBlock.ATTACHMENT));
    }

    static Stream<DeferredItem<Item>> buttons() {
        return Stream.of(CreatorCraft.OLD_SILVER_BUTTON_ITEM, CreatorCraft.OLD_GOLD_BUTTON_ITEM);
    }

    /**
     * Takes the item, which is argument 0, from each of the 10 standing pairs and appends the 2
     * buttons, giving 12 cases. The cast is unchecked because Arguments.get returns Object[].
     */
    @SuppressWarnings("unchecked")
    static Stream<DeferredItem<Item>> allPieces() {
        return Stream.concat(standingPieces().map(arguments -> (DeferredItem<Item>) arguments.get()[0]), buttons());
    }

    /**
     * Returns what BlockItem.place returns; the tests take false to mean that nothing was put into
     * the level.
     */
    private boolean place(DeferredItem<Item> item, BlockPos clicked, Direction face, Direction looking) {
        return ((BlockItem) item.get()).place(new BlockPlaceContext(level, clicked, face, looking));
    }

    /**
     * The assertions use index 0 of each box as min x and index 1 as min y; orElseThrow fails the
     * case if the shape has no boxes.
     */
    private List<Double> bounds(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        List<List<Double>> boxes = List.copyOf(state.block().getShape(state, level, pos, CollisionContext.empty()).boxes());
        return List.of(boxes.stream().mapToDouble(box -> box.get(0)).min().orElseThrow(),
                boxes.stream().mapToDouble(box -> box.get(1)).min().orElseThrow());
    }

    @ParameterizedTest
    @MethodSource("standingPieces")
    void standsOnTopFacesAndHangsOnSideFaces(DeferredItem<Item> item, EnumProperty<PlateAttachment> attachment) {
        // SUPPORT is still air, so both clicks must fail, and the next check confirms that nothing
        // was left above.
        assertFalse(place(item, SUPPORT, Direction.UP, Direction.NORTH));
        assertFalse(place(item, SUPPORT, Direction.EAST, Direction.WEST));
        assertTrue(level.getBlockState(ABOVE).isAir());

        level.setBlock(SUPPORT, Blocks.STONE.defaultBlockState());
        // Clicking the top while looking north gives FLOOR with facing SOUTH, the opposite of the
        // look direction.
        assertTrue(place(item, SUPPORT, Direction.UP, Direction.NORTH));
        BlockState floor = level.getBlockState(ABOVE);
        assertEquals(PlateAttachment.FLOOR, floor.getValue(attachment));
        assertEquals(Direction.SOUTH, floor.getValue(DiamondCubeBlock.FACING));

        // Clicking the east face gives WALL with facing EAST, the clicked face, even though the
        // player looks north.
        assertTrue(place(item, SUPPORT, Direction.EAST, Direction.NORTH));
        BlockState wall = level.getBlockState(EAST_OF);
        assertEquals(PlateAttachment.WALL, wall.getValue(attachment));
        assertEquals(Direction.EAST, wall.getValue(DiamondCubeBlock.FACING));

        // The floor outline rests on the block below, away from the block's west edge; the wall
        // outline touches the supporting block to the west.
        assertEquals(0.0, bounds(ABOVE).get(1));
        // Min x above 0 means the floor box starts inside the block; the old silver plate's SOUTH
        // floor box, for example, starts at x 1.
        assertTrue(bounds(ABOVE).get(0) > 0);
        assertEquals(0.0, bounds(EAST_OF).get(0));
    }

    @ParameterizedTest
    @MethodSource("buttons")
    void buttonsHangOnSideFacesOnlyAndFaceThePlayerWhereTheyCan(DeferredItem<Item> button) {
        // southOf is where a click on SUPPORT's south face lands; besideIt is the block west of
        // southOf.
        BlockPos southOf = new BlockPos(0, 0, 1);
        BlockPos besideIt = new BlockPos(-1, 0, 1);
        level.setBlock(SUPPORT, Blocks.STONE.defaultBlockState());
        // Top and bottom faces are refused, and a click on besideIt's east face fails while
        // besideIt is still air.
        assertFalse(place(button, SUPPORT, Direction.UP, Direction.NORTH));
        assertFalse(place(button, SUPPORT, Direction.DOWN, Direction.NORTH));
        assertFalse(place(button, besideIt, Direction.EAST, Direction.WEST));

        // Looking west, the player-facing choice leans on the block west of the new position.
        assertTrue(place(button, SUPPORT, Direction.SOUTH, Direction.WEST));
        // Nothing stands west of southOf yet, so the facing falls back to the clicked face, SOUTH.
        assertEquals(Direction.SOUTH, level.getBlockState(southOf).getValue(OldGoldButtonBlock.FACING));

        // southOf is cleared so that the second placement has room.
        level.setBlock(southOf, Blocks.AIR.defaultBlockState());
        level.setBlock(besideIt, Blocks.STONE.defaultBlockState());
        assertTrue(place(button, SUPPORT, Direction.SOUTH, Direction.WEST));
        // With stone west of southOf, the button instead faces EAST, away from that block.
        assertEquals(Direction.EAST, level.getBlockState(southOf).getValue(OldGoldButtonBlock.FACING));
    }

    @ParameterizedTest
    @MethodSource("allPieces")
    void breaksOneTickAfterLosingItsSupportAndDropsItself(DeferredItem<Item> item) {
        level.setBlock(SUPPORT, Blocks.STONE.defaultBlockState());
        assertTrue(place(item, SUPPORT, Direction.EAST, Direction.WEST));
        BlockState placed = level.getBlockState(EAST_OF);

        // The support is removed and restored before any tick; when the tick runs, support is
        // back, so the piece stays and nothing drops.
        level.setBlock(SUPPORT, Blocks.AIR.defaultBlockState());
        level.setBlock(SUPPORT, Blocks.STONE.defaultBlockState());
        level.tick();
        assertEquals(placed, level.getBlockState(EAST_OF));
        assertTrue(level.getAllEntities().isEmpty());

        level.setBlock(SUPPORT, Blocks.AIR.defaultBlockState());
        assertEquals(placed, level.getBlockState(EAST_OF));
        // The piece is still there right after the support goes and breaks only when the level
        // ticks; one tick is enough, and it leaves one item entity of the piece itself.
        level.tick();
        assertTrue(level.getBlockState(EAST_OF).isAir());
        assertEquals(1, level.getAllEntities().size());
        assertTrue(((ItemEntity) level.getAllEntities().get(0)).getItem().is(item.get()));
    }
}
