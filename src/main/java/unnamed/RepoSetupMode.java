/*
 * Three ways to set up a repository: create, open or clone.
 */
package unnamed;

public enum RepoSetupMode {
	Create,
	Open,
	Clone,
}
