package app.bytecode.core.api;

/** Visits a class: its header, members, annotations and names. */
public interface ClassVisitor {
    void visitBegin(Context2 contextPool) throws CodegenException;

    void visitEnd(Context2 contextPool) throws CodegenException;

    void visitRegistry(Element registry, Context2 contextPool) throws CodegenException;

    void visitFinish(Context2 contextPool) throws CodegenException;

    void visitMethod(String str, String name, String desc, String[] stringArr, String str4, Operand operand5, Operand operand6, Context2 contextPool) throws CodegenException;

    void visitName(String name, Context2 contextPool) throws CodegenException;

    void visitType(String name, Context2 contextPool) throws CodegenException;

    void visitTypeReference(String name, Label type, Context2 contextPool) throws CodegenException;

    void visitComment(String comment, Context2 contextPool) throws CodegenException;

    void visitDescriptor(String name, Context2 contextPool) throws CodegenException;

    void visitAnnotation(String name, Label type, String desc, Context2 contextPool) throws CodegenException;

    void visitModule(String name, String access, String str3, Context2 contextPool) throws CodegenException;

    void visitField(String field, String desc, Context2 contextPool) throws CodegenException;
}
