/*
 * Builds one node of a folder tree, which callers link together with addChild. Once the tree is
 * built, a single call of sortFoldersAndAccumulateCount on the root puts each level in index
 * order. The same call turns each node's own item count into a subtree total. The tree and the
 * counts live in the nodes themselves, so the call mutates the whole tree in place.
 */
package com.briledex.testmanager.service.model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A node of a folder tree. The root node stands for the project itself: it has no id, and its
 * item count starts with the items that are in no folder.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class FolderDTO {
    private Integer id;
    private Long projectId;
    private Integer parentId;
    private Integer index;
    private String name;
    private Date createdOn;
    private String createdBy;
    private Date updatedOn;
    private String updatedBy;
    private Boolean locked;
    private Long itemsCount;
    /**
     * Starts as an empty list so that addChild and the sort work on a new node; if setChildren is
     * given null, both of them throw.
     */
    private List<FolderDTO> children = new ArrayList<>();

    /**
     * JAXB needs a no-argument constructor to create instances when it reads input.
     */
    public FolderDTO() {
    }

    /**
     * Sets only the project and the count, leaving id null. This fits the root node, whose
     * starting count is the number of items that are in no folder.
     */
    public FolderDTO(Long projectId, Long itemsCount) {
        this.projectId = projectId;
        this.itemsCount = itemsCount;
    }

    public void addChild(FolderDTO child) {
        children.add(child);
    }

    /**
     * Orders the children of every node by index and adds the counts of each subtree to its
     * node, so a node's itemsCount covers its own items and those of all its descendants.
     */
    public void sortFoldersAndAccumulateCount() {
        // Null indexes sort after every numbered child. With the default ArrayList the sort is
        // stable, so children with equal indexes keep the order in which they were added.
        children.sort(Comparator.comparing(FolderDTO::getIndex, Comparator.nullsLast(Comparator.naturalOrder())));
        // A null count is read as 0, so a node without a count still gets a total.
        long count = itemsCount == null ? 0L : itemsCount;
        for (FolderDTO child : children) {
            // The recursion runs before the child's count is read, so the value added is already
            // the child's subtree total. For example, root 3, child A 2 with grandchild 1, and
            // child B 4 gives A 3 and root 3+3+4=10.
            child.sortFoldersAndAccumulateCount();
            // The recursive call has just set the child's count to a non-null total, so unboxing
            // it here cannot fail.
            count += child.getItemsCount();
        }
        // The stored count is overwritten with the subtree total, so calling the method a second
        // time on the same tree adds the descendants again.
        itemsCount = count;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(Date updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public Long getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(Long itemsCount) {
        this.itemsCount = itemsCount;
    }

    public List<FolderDTO> getChildren() {
        return children;
    }

    public void setChildren(List<FolderDTO> children) {
        this.children = children;
    }
}
