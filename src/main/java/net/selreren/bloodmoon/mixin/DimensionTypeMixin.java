package net.selreren.bloodmoon.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.selreren.bloodmoon.util.common.ClientBloodmoonUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@OnlyIn(Dist.CLIENT)
@Mixin(value = DimensionType.class)
public abstract class DimensionTypeMixin {

	/**
	 * Client-only. While a client level is loaded, the vanilla result is replaced with the mod's
	 * sky time on the render thread, and the gameTime argument is ignored.
	 */
	@Inject(method = "timeOfDay", at = @At("HEAD"), cancellable = true)
	private void overrideTimeOfDay(long gameTime, CallbackInfoReturnable<Float> cir) {
		ClientLevel level = Minecraft.m_91087_().f_91073_;
		// With no client level loaded, or on the integrated server's thread, the vanilla
		// calculation runs instead.
		if (level != null && RenderSystem.isOnRenderThread()) {
			cir.setReturnValue(ClientBloodmoonUtils.getSkyAnimationTime(level, 0F));
		}
	}
}
