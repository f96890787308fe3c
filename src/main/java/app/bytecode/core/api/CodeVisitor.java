/*
 * Callbacks for visiting a method body piece by piece. They cover stack operations such as dup,
 * swap and pop, and control flow such as labels, jumps, goto, return, throw and catch. They also
 * cover calls, invokes, casts, arrays, loads and stores. Each callback receives the shared
 * ContextPool and can end generation by throwing CodegenException.
 */
package app.bytecode.core.api;

/** Visits a method body, one instruction or token at a time. */
public interface CodeVisitor {
    void visitShort(short aShort, ContextPool contextPool) throws CodegenException;

    void visitLabel(String name, ContextPool contextPool) throws CodegenException;

    /**
     * A named variable with two Operands.
     */
    void visitVariable(String name, Operand operand1, Operand operand2, ContextPool contextPool) throws CodegenException;

    void visitToken(Operand operand, ContextPool contextPool) throws CodegenException;

    void visitClose(ContextPool contextPool) throws CodegenException;

    void visitOperand(Operand operand, ContextPool contextPool) throws CodegenException;

    void visitPop(ContextPool contextPool) throws CodegenException;

    /**
     * Also takes a short, like visitShort; the two are separate callbacks.
     */
    void visitShortValue(short aShort, ContextPool contextPool) throws CodegenException;

    void visitNew(ContextPool contextPool) throws CodegenException;

    void visitSwap(ContextPool contextPool) throws CodegenException;

    void visitCast(String name, Label type, String desc, ContextPool contextPool) throws CodegenException;

    void visitArray(Label type, ContextPool contextPool) throws CodegenException;

    void visitDup(ContextPool contextPool) throws CodegenException;

    void visitReturn(ContextPool contextPool) throws CodegenException;

    void visitThrow(ContextPool contextPool) throws CodegenException;

    /**
     * A call carries a name, a Label and a descriptor, while visitInvoke carries only a descriptor
     * and a Label.
     */
    void visitCall(String name, Label type, String desc, ContextPool contextPool) throws CodegenException;

    void visitGoto(ContextPool contextPool) throws CodegenException;

    /**
     * Unlike visitGoto, a jump carries a short value.
     */
    void visitJump(short s, ContextPool contextPool) throws CodegenException;

    void visitCatch(ContextPool contextPool) throws CodegenException;

    void visitInvoke(String desc, Label type, ContextPool contextPool) throws CodegenException;

    void visitLoad(String desc2, String str2, String str3, ContextPool contextPool) throws CodegenException;

    void visitStore(String desc, String name, ContextPool contextPool) throws CodegenException;
}
