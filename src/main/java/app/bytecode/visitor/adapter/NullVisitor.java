/*
 * Implements the code, frame and class visitor interfaces with empty bodies, so it can stand
 * wherever any of those visitors is expected and each visit event is accepted and dropped. No
 * visit method reads its arguments or the context pool, and none throws, although each declares
 * CodegenException. The only state is three public fields filled by setIndex, setStore and
 * setRegistry. Nothing in this class reads those fields back, and no call order is needed, since
 * each setter only overwrites its own field.
 */
package app.bytecode.visitor.adapter;

import app.bytecode.core.api.ClassVisitor;
import app.bytecode.core.api.CodeVisitor;
import app.bytecode.core.api.CodegenException;
import app.bytecode.core.api.ContextPool;
import app.bytecode.core.api.Element;
import app.bytecode.core.api.FrameVisitor;
import app.bytecode.core.api.Label;
import app.bytecode.core.api.Operand;
import app.bytecode.core.api.state.Index;
import app.bytecode.core.api.state.Registry;
import app.bytecode.core.api.state.Store;

/**
 * 方法访问者 假实现
 *
 *
 */
public class NullVisitor implements CodeVisitor, FrameVisitor, ClassVisitor {

    /**
     * Null until setIndex runs; being public, other code can also read or replace it directly.
     */
    public Index index;

    /**
     * Null until setStore runs; the visit methods never touch it.
     */
    public Store store;

    /**
     * Null until setRegistry runs; visitRegistry does not write here, because it receives an
     * Element rather than a Registry.
     */
    public Registry registry;

    /**
     * Leaves all three fields null; callers must use the setters if they want them filled.
     */
    public NullVisitor() {

    }

    /**
     * Returns at once, as every visit method here does, so begin, end, finish and close can be
     * called in any order or repeated without error.
     */
    @Override
    public void visitBegin(ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitShort(short aShort, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitEnd(ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitRegistry(Element registry, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitFinish(ContextPool contextPool) throws CodegenException {

    }

    /**
     * Ignores all eight arguments, including the string array and both operands, so null or empty
     * values pass without any check.
     */
    @Override
    public void visitMethod(String str, String name, String desc, String[] stringArr, String str4, Operand operand5, Operand operand6, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitLabel(String name, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitVariable(String name, Operand operand1, Operand operand2, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitToken(Operand operand, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitName(String name, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitClose(ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitType(String name, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitOperand(Operand operand, ContextPool contextPool) throws CodegenException {

    }

    /**
     * Stores the reference as given, with no null check; a later call replaces it, and passing
     * null clears it.
     */
    @Override
    public void setRegistry(Registry registry) {
        this.registry = registry;
    }

    @Override
    public void visitTypeReference(String name, Label type, ContextPool contextPool) throws CodegenException {

    }

    /**
     * Same contract as setRegistry: plain assignment, last call wins.
     */
    @Override
    public void setStore(Store store) {
        this.store = store;
    }

    @Override
    public void visitComment(String comment, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitDescriptor(String name, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitAnnotation(String name, Label type, String desc, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitPop(ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitShortValue(short aShort, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitNew(ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitModule(String name, String access, String str3, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitSwap(ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitCast(String name, Label type, String desc, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitArray(Label type, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitDup(ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitReturn(ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitThrow(ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitField(String field, String desc, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitCall(String name, Label type, String desc, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitGoto(ContextPool contextPool) throws CodegenException {

    }

    /**
     * The short offset is discarded, so zero, negative or maximum values are all accepted alike.
     */
    @Override
    public void visitJump(short s, ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitCatch(ContextPool contextPool) throws CodegenException {

    }

    @Override
    public void visitInvoke(String desc, Label type, ContextPool contextPool) throws CodegenException {

    }

    /**
     * Same contract as the other setters: plain assignment, last call wins.
     */
    @Override
    public void setIndex(Index index) {
        this.index = index;
    }

    @Override
    public void visitLoad(String desc2, String str2, String str3, ContextPool contextPool) throws CodegenException {

    }

    /**
     * Despite its name, this visit writes nothing to the store field; only setStore changes that.
     */
    @Override
    public void visitStore(String desc, String name, ContextPool contextPool) throws CodegenException {

    }

}
