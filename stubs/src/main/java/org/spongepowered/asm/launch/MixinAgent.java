// Stand-in for Mixin. A Java agent: as a class that a mixin of the mod's configs targets loads, each of the mixin's
// @Inject(at = @At("TAIL")) handlers is copied into it (mixin name remapped) and called before the method's last return.
package org.spongepowered.asm.launch;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;
import net.fabricmc.loader.Launcher;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

public final class MixinAgent {
    private static final String CALLBACK_INFO = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        Map<String, List<ClassNode>> mixinsByTarget = new HashMap<>();
        for (JsonObject mod : Launcher.mods())
            for (JsonElement configName : mod.getAsJsonArray("mixins")) {
                JsonObject config = Launcher.json(ClassLoader.getSystemResourceAsStream(configName.getAsString()));
                for (JsonElement name : config.getAsJsonArray("mixins")) {
                    ClassNode mixin = new ClassNode();
                    new ClassReader(ClassLoader.getSystemResourceAsStream((config.get("package").getAsString() + "." + name.getAsString()).replace('.', '/') + ".class")).accept(mixin, 0);
                    Type target = (Type) value(find(mixin.invisibleAnnotations, "Mixin"), "value");
                    mixinsByTarget.computeIfAbsent(target.getInternalName(), k -> new ArrayList<>()).add(mixin);
                }
            }
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return mixinsByTarget.containsKey(name) ? apply(bytes, name, mixinsByTarget.get(name)) : null;
            }
        });
    }

    private static byte[] apply(byte[] bytes, String target, List<ClassNode> mixins) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        for (ClassNode mixin : mixins) {
            ClassNode remapped = new ClassNode();
            mixin.accept(new ClassRemapper(remapped, new SimpleRemapper(mixin.name, target)));
            // Only handler methods are copied; Mixin also merges the mixin's fields and other
            // members.
            for (MethodNode handler : remapped.methods) {
                AnnotationNode inject = find(handler.invisibleAnnotations, "injection/Inject");
                // Only TAIL is handled; Mixin also offers HEAD, RETURN, INVOKE and other points.
                if (inject == null || !"TAIL".equals(value((AnnotationNode) value(inject, "at"), "value"))) continue;
                node.methods.add(handler);
                // Takes the first method of that name, whatever its descriptor.
                MethodNode method = node.methods.stream().filter(m -> m.name.equals(value(inject, "method"))).findFirst().orElseThrow();
                AbstractInsnNode last = method.instructions.getLast();
                while (last.getOpcode() < Opcodes.IRETURN || last.getOpcode() > Opcodes.RETURN) last = last.getPrevious();
                InsnList call = new InsnList();
                // Passes only this and a new CallbackInfo, never the target's arguments, which
                // Mixin can pass.
                call.add(new VarInsnNode(Opcodes.ALOAD, 0));
                call.add(new TypeInsnNode(Opcodes.NEW, CALLBACK_INFO));
                call.add(new InsnNode(Opcodes.DUP));
                call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, CALLBACK_INFO, "<init>", "()V"));
                call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, target, handler.name, handler.desc));
                method.instructions.insertBefore(last, call);
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        return writer.toByteArray();
    }

    private static AnnotationNode find(List<AnnotationNode> annotations, String name) {
        String descriptor = "Lorg/spongepowered/asm/mixin/" + name + ";";
        return annotations == null ? null : annotations.stream().filter(a -> a.desc.equals(descriptor)).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String name) { return annotation.values.get(annotation.values.indexOf(name) + 1); }
}
