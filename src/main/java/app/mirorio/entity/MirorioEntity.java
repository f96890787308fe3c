/*
 * Entity saved and observed through MirorioConfig, holding a residue count and a switch on top of
 * BaseEntity; equality and hashing use only these two fields.
 */
package app.mirorio.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.mirorio.core.base.entity.BaseEntity;

public final class MirorioEntity extends BaseEntity {
    public int residue;
    public boolean switchOn;
    public MirorioEntity() {
        // Mask 3 sets both bits, so a new entity starts with residue 50 and switchOn true.
        this(0, false, 3, null);
    }
    public MirorioEntity(int residue, boolean switchOn) {
        super(0L, 1, null);
        this.residue = residue;
        this.switchOn = switchOn;
    }
    // Default-arguments constructor: mask bit 0 selects residue 50, bit 1 selects switchOn true
    public MirorioEntity(int residue, boolean switchOn, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 50 : residue, (mask & 2) != 0 ? true : switchOn);
    }

    public boolean equals(Object obj) {
        // The same reference is equal at once; BaseEntity fields never take part in the
        // comparison.
        if (this != obj) {
            if (!(obj instanceof MirorioEntity)) {
                return false;
            }
            MirorioEntity mirorioEntity = (MirorioEntity) obj;
            if (this.residue != mirorioEntity.residue) {
                return false;
            }
            if (this.switchOn != mirorioEntity.switchOn) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int residueHash = this.residue * 31;
        int switchHash = this.switchOn ? 1 : 0;
        // Adds 1 when switchOn is true, else 0; for example residue 50 with switchOn true hashes
        // to 1551.
        return residueHash + (switchHash != 0 ? 1 : switchHash);
    }

    public final boolean getSwitchOn() {
        return this.switchOn;
    }

    @Override // app.mirorio.core.base.entity.BaseEntity
    public void reset() {
        super.reset();
        // Restores residue to the default 50 after the base reset; switchOn is left as it was.
        this.residue = 50;
    }

    public final void setResidue(int residue) {
        this.residue = residue;
    }

    public final int getResidue() {
        return this.residue;
    }

    @Override
    public String toString() {
        return "MirorioEntity(residue=" + this.residue + ", switch=" + this.switchOn + ')';
    }
}
