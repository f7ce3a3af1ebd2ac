package com.briledex.testmanager.model.activeobjects;

/**
 * Wraps a permission key, and uses a null key to mean project read-only access.
 */
public class ExtendedPermissionKey {

	private final PermissionEntity.PermissionKey permissionKey;

	private ExtendedPermissionKey(PermissionEntity.PermissionKey permissionKey) {
		this.permissionKey = permissionKey;
	}

	/**
	 * Returns the value that represents Project read only permission
	 */
	public static ExtendedPermissionKey buildProjectReadOnlyPermission() {
		// The null key is the marker for read-only; isProjectReadOnlyPermission tests for exactly
		// this.
		return new ExtendedPermissionKey(null);
	}

	/**
	 * Returns a permission that follows the regular permissions key defined
	 * 
	 * @param permissionKey the permission key in question
	 */
	public static ExtendedPermissionKey buildProjectPermission(PermissionEntity.PermissionKey permissionKey) {
		// Passing null here also gives a read-only permission, since the check only looks at the
		// key.
		return new ExtendedPermissionKey(permissionKey);
	}

	/**
	 * @return <code>true</code> in case the permission is Project read only
	 */
	public Boolean isProjectReadOnlyPermission() {
		return permissionKey == null;
	}

	/**
	 * @return the {@link PermissionEntity.PermissionKey} that is being wrapped
	 */
	public PermissionEntity.PermissionKey getPermissionKey() {
		return permissionKey;
	}

}
