/*
 * Draws a syringe item stack with the separately baked model found under
 * ClientModelHandler.SYRINGE_MODEL instead of the stack's own model, so that registration must
 * have happened during model loading first.
 */
package com.example.jaymedical.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class SyringeItemRenderer extends BlockEntityWithoutLevelRenderer {

    public SyringeItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    /**
     * Looks the model up again on every call rather than caching it in a field.
     */
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        poseStack.m_85836_();

        poseStack.m_85841_(1.0f, 1.0f, 1.0f);

        // Render the separately registered syringe model instead of the item's default model
        BakedModel model = Minecraft.m_91087_().m_91304_().getModel(ClientModelHandler.SYRINGE_MODEL);

        // Passes the caller's display context, buffers, light and overlay through unchanged, with
        // only the model swapped.
        Minecraft.m_91087_().m_91291_().m_115143_(stack, context, false, poseStack, buffer, light, overlay, model);

        poseStack.m_85849_();
    }
}
