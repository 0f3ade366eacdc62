/*
 * Holds one employee: an integer matricula, a name and a salary, filled by the three-argument
 * constructor or by setters.
 */
package model;

public class Funcionario {

	private int matricula;
	private String nome;
	private double salario;

	/**
	 * Leaves matricula at 0 and nome null.
	 */
	public Funcionario() {
	}

	public Funcionario(int matricula, String nome, double salario) {
		this.matricula = matricula;
		this.nome = nome;
		this.salario = salario;
	}

	public int getMatricula() {
		return matricula;
	}

	public void setMatricula(int matricula) {
		this.matricula = matricula;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setSalario(double salario) {
		this.salario = salario;
	}
}
