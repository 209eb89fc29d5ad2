/*
 * Creates the blood particle type once as a static constant, registers it under
 * bloodmoon:blood_particles, then publishes the same instance through ModParticleTypes.
 */
package net.selreren.bloodmoon.fabric.init;

import net.selreren.api.fabric.util.ModSimpleParticleType;
import net.selreren.bloodmoon.registry.ModParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BloodmoonModParticleTypesFabric {

    public static final ModSimpleParticleType BLOOD_PARTICLES =
            new ModSimpleParticleType(false);

    public static void register(){

        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("bloodmoon", "blood_particles"), BLOOD_PARTICLES);
        // ModParticleTypes.BLOOD_PARTICLES holds this instance only once register has run.
        ModParticleTypes.BLOOD_PARTICLES = BLOOD_PARTICLES;

    }


}
