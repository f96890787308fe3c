package app.bytecode.core.api;

/** Visits a method body, one instruction or token at a time. */
public interface CodeVisitor {
    void visitShort(short aShort, Context2 contextPool) throws CodegenException;

    void visitLabel(String name, Context2 contextPool) throws CodegenException;

    void visitVariable(String name, Operand operand1, Operand operand2, Context2 contextPool) throws CodegenException;

    void visitToken(Operand operand, Context2 contextPool) throws CodegenException;

    void visitClose(Context2 contextPool) throws CodegenException;

    void visitOperand(Operand operand, Context2 contextPool) throws CodegenException;

    void visitPop(Context2 contextPool) throws CodegenException;

    void visitShortValue(short aShort, Context2 contextPool) throws CodegenException;

    void visitNew(Context2 contextPool) throws CodegenException;

    void visitSwap(Context2 contextPool) throws CodegenException;

    void visitCast(String name, Label type, String desc, Context2 contextPool) throws CodegenException;

    void visitArray(Label type, Context2 contextPool) throws CodegenException;

    void visitDup(Context2 contextPool) throws CodegenException;

    void visitReturn(Context2 contextPool) throws CodegenException;

    void visitThrow(Context2 contextPool) throws CodegenException;

    void visitCall(String name, Label type, String desc, Context2 contextPool) throws CodegenException;

    void visitGoto(Context2 contextPool) throws CodegenException;

    void visitJump(short s, Context2 contextPool) throws CodegenException;

    void visitCatch(Context2 contextPool) throws CodegenException;

    void visitInvoke(String desc, Label type, Context2 contextPool) throws CodegenException;

    void visitLoad(String desc2, String str2, String str3, Context2 contextPool) throws CodegenException;

    void visitStore(String desc, String name, Context2 contextPool) throws CodegenException;
}
