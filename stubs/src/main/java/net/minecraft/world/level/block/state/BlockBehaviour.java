// Stand-in for Minecraft (the game cannot be had here): the behaviour shared by blocks, and their properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }
    /**
     * Empty without collision, unlike the game, whose default outline is a full block.
     */
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return properties.hasCollision ? Shapes.block() : Shapes.empty(); }
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    /** This block's state once the neighbour in that direction has changed; air removes it. */
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

    public static class Properties {
        private ToIntFunction<BlockState> lightEmission = state -> 0;
        private boolean hasCollision = true;
        private boolean canOcclude = true;
        private float destroyTime = 1.0F;
        private SoundType soundType = SoundType.STONE;
        private boolean air;

        public static Properties of() { return new Properties(); }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties instabreak() { destroyTime = 0.0F; return this; }
        /**
         * Sets only the break time; the game's strength also sets explosion resistance to the same
         * value.
         */
        public Properties strength(float time) { destroyTime = time; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> emission) { lightEmission = emission; return this; }
        public Properties sound(SoundType type) { soundType = type; return this; }
        /**
         * Also removes collision, unlike the game's air(), which only marks the block as air.
         */
        public Properties air() { air = true; return noCollission(); }

        public boolean hasCollision() { return hasCollision; }
        public boolean canOcclude() { return canOcclude; }
        public boolean isAir() { return air; }
        public float destroyTime() { return destroyTime; }
        public SoundType soundType() { return soundType; }
        public int lightEmission(BlockState state) { return lightEmission.applyAsInt(state); }
    }
}
