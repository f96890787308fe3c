/*
 * Callbacks for visiting a class part by part: its begin, end and finish, a registry Element,
 * methods, fields, names, types, type references, descriptors, annotations, modules and comments.
 * Each callback receives the shared ContextPool and can stop the work by throwing
 * CodegenException.
 */
package app.bytecode.core.api;

/** Visits a class: its header, members, annotations and names. */
public interface ClassVisitor {
    void visitBegin(ContextPool contextPool) throws CodegenException;

    void visitEnd(ContextPool contextPool) throws CodegenException;

    void visitRegistry(Element registry, ContextPool contextPool) throws CodegenException;

    void visitFinish(ContextPool contextPool) throws CodegenException;

    /**
     * Receives a method by its name and descriptor, along with further strings, a string array and
     * two Operands.
     */
    void visitMethod(String str, String name, String desc, String[] stringArr, String str4, Operand operand5, Operand operand6, ContextPool contextPool) throws CodegenException;

    void visitName(String name, ContextPool contextPool) throws CodegenException;

    void visitType(String name, ContextPool contextPool) throws CodegenException;

    /**
     * A named type reference, paired with its Label.
     */
    void visitTypeReference(String name, Label type, ContextPool contextPool) throws CodegenException;

    void visitComment(String comment, ContextPool contextPool) throws CodegenException;

    void visitDescriptor(String name, ContextPool contextPool) throws CodegenException;

    void visitAnnotation(String name, Label type, String desc, ContextPool contextPool) throws CodegenException;

    void visitModule(String name, String access, String str3, ContextPool contextPool) throws CodegenException;

    void visitField(String field, String desc, ContextPool contextPool) throws CodegenException;
}
