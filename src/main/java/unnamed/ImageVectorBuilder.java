/*
 * Builds a VectorImage from a stack of open group parameters whose bottom element is the root
 * group. addPath appends a path node to the group on top of the stack. build folds each group
 * above the root into a GroupNode child of the group below it, wraps the root as the top
 * GroupNode, and marks the builder consumed. After that, addPath or build reaches
 * ErrorHelper.throwIllegalState.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    public final String name;

    public final float width;

    public final float height;

    public final float viewportWidth;

    public final float viewportHeight;

    public final long tintColor;

    public final int tintBlendMode;

    public final boolean autoMirror;

    /**
     * Stack of open groups. Index 0 is the root, which build never pops, and the last element
     * receives new paths.
     */
    public final ArrayList nodes;

    public final VectorGroupParams root;

    /**
     * Set by build once the image exists. addPath and build test it before doing anything else.
     */
    public boolean consumed;

    // Bits of the mask select the default name, tint colour, blend mode and mirror flag.
    public ImageVectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        // Example: defaults 0x21 sets bits 0x1 and 0x20, so the name is replaced and the tint
        // becomes ColorConstants.UNSPECIFIED, while the blend mode and mirror flag keep the values
        // passed in.
        long color = (defaults & 0x20) != 0 ? ColorConstants.UNSPECIFIED : tintColor;
        String actualName = (defaults & 1) != 0 ? "" : name;
        int blendMode = (defaults & 0x40) != 0 ? 5 : tintBlendMode;
        boolean mirror = (defaults & 0x80) != 0 ? false : autoMirror;
        this.name = actualName;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = color;
        this.tintBlendMode = blendMode;
        this.autoMirror = mirror;
        ArrayList arrayList = new ArrayList();
        this.nodes = arrayList;
        // The root is pushed at construction, so nodes is never empty and addPath always has a
        // group to add to.
        VectorGroupParams rootParams = new VectorGroupParams(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.root = rootParams;
        arrayList.add(rootParams);
    }

    public static void addPath(ImageVectorBuilder builder, ArrayList pathData, FillBrush fill) {
        if (builder.consumed) {
            ErrorHelper.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        ArrayList arrayList = builder.nodes;
        // Paths go into whichever group is last on the stack, which is the root when nothing else
        // has been pushed.
        VectorGroupParams current = (VectorGroupParams) arrayList.get(arrayList.size() - 1);
        current.children.add(new PathNode("", pathData, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f));
    }

    public final VectorImage build() {
        if (this.consumed) {
            ErrorHelper.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        while (true) {
            ArrayList arrayList = this.nodes;
            // Example: with root, A and B on the stack, B becomes a child node of A, then A a
            // child node of the root, and the loop stops with only the root left.
            if (arrayList.size() <= 1) {
                break;
            }
            if (this.consumed) {
                ErrorHelper.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }
            VectorGroupParams removed = (VectorGroupParams) arrayList.remove(arrayList.size() - 1);
            VectorGroupParams parent = (VectorGroupParams) arrayList.get(arrayList.size() - 1);
            String groupName = removed.name;
            float rotation = removed.rotation;
            float pivotX = removed.pivotX;
            float pivotY = removed.pivotY;
            float scaleX = removed.scaleX;
            float scaleY = removed.scaleY;
            float translationX = removed.translationX;
            float translationY = removed.translationY;
            List clipPathData = removed.clipPathData;
            ArrayList children = removed.children;
            // The node receives the popped group's children list, so content nested under it
            // earlier stays beneath it in the finished tree.
            parent.children.add(new GroupNode(groupName, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, children));
        }
        VectorGroupParams rootParams = this.root;
        String rootName = rootParams.name;
        float rootRotation = rootParams.rotation;
        float rootPivotX = rootParams.pivotX;
        float rootPivotY = rootParams.pivotY;
        float rootScaleX = rootParams.scaleX;
        float rootScaleY = rootParams.scaleY;
        float rootTranslationX = rootParams.translationX;
        float rootTranslationY = rootParams.translationY;
        List rootClipPathData = rootParams.clipPathData;
        ArrayList rootChildren = rootParams.children;
        // The root is wrapped in the same way after the loop, so it becomes the image's single top
        // group holding everything else.
        GroupNode rootNode = new GroupNode(rootName, rootRotation, rootPivotX, rootPivotY, rootScaleX, rootScaleY, rootTranslationX, rootTranslationY, rootClipPathData, rootChildren);
        VectorImage image = new VectorImage(this.name, this.width, this.height, this.viewportWidth, this.viewportHeight, rootNode, this.tintColor, this.tintBlendMode, this.autoMirror);
        // The flag is set only after the image has been created, and from then on the builder
        // rejects further use.
        this.consumed = true;
        return image;
    }
}
