/* Stand-in: a compose modifier node with its root link, renamed TreeNode. */
package unnamed;

public class TreeNode {
    public Object root;
}
